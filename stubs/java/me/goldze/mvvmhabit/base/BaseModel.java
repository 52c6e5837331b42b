// Stand-in for MVVMHabit's BaseModel: the base of the app's data repository.
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
