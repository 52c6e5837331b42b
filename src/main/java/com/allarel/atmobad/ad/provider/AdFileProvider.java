/*
 * Declares a FileProvider subclass for the ad module that adds no behaviour.
 */
package com.allarel.atmobad.ad.provider;

import androidx.core.content.FileProvider;

public class AdFileProvider extends FileProvider {
}
