/*
 * Declares injection entry points that fill a BaseApiModel or App instance's dependencies from
 * bindings in ApiModule.
 */
package cn.seldarix.passenger.di.component;

import cn.seldarix.passenger.App;
import cn.seldarix.passenger.base.BaseApiModel;
import cn.seldarix.passenger.di.module.ApiModule;

import dagger.Component;

@Component(modules = ApiModule.class)
public interface AppComponent {
    void inject(BaseApiModel baseService);
    void inject(App app);
}
