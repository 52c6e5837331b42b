/*
 * Empty body type for the active report endpoint; it carries no fields.
 */
package com.allarel.atmobad.ad.api.request;

public class ActiveReportResponse {
}
