package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for me.goldze.mvvmhabit's BindingAction (not served by any registry): the action a
 * BindingCommand runs.
 */
public interface BindingAction {
    void call();
}
