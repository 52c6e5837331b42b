// Stand-in for MVVMHabit's BindingAction: a command's action without argument.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
