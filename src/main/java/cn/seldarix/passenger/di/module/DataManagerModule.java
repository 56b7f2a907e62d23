/*
 * Empty module: contributes no bindings, and AppComponent lists only ApiModule.
 */
package cn.seldarix.passenger.di.module;

@dagger.Module
public class DataManagerModule {
}
