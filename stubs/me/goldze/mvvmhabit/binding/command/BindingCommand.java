package me.goldze.mvvmhabit.binding.command;

/**
 * Stand-in for me.goldze.mvvmhabit's BindingCommand (not served by any registry): a command that
 * bound views execute, running its BindingAction. T is the type of a value the command could take;
 * the app only builds commands from actions without a value.
 */
public class BindingCommand<T> {

    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
