// Stand-in for MVVMHabit's BindingConsumer: a command's action taking the bound value.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
