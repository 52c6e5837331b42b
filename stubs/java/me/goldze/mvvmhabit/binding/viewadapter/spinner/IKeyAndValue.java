// Stand-in for MVVMHabit's IKeyAndValue: a spinner item with a shown key and a value.
package me.goldze.mvvmhabit.binding.viewadapter.spinner;

public interface IKeyAndValue {
    String getKey();

    String getValue();
}
