/*
 * Declares the Dagger component tree that Hilt uses for this app. SingletonC is the root, with
 * ActivityRetainedC and ServiceC under it; ActivityC and ViewModelC sit under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. Each parent includes
 * a small module whose subcomponents attribute makes the child its subcomponent and whose @Binds
 * exposes the child's Builder under Hilt's generic builder type. The parent also implements the
 * matching builder entry point, which is how Hilt's component managers reach that builder at
 * runtime.
 */
package com.jalrario.safetrack;

import com.jalrario.safetrack.common.di.AppModule;
import com.jalrario.safetrack.common.di.NetworkModule;
import com.jalrario.safetrack.common.location.LocationService_GeneratedInjector;
import com.jalrario.safetrack.ui.qrreader.QrReaderActivity_GeneratedInjector;
import com.jalrario.safetrack.ui.qrreader.QrReaderViewModel_HiltModules;
import com.jalrario.safetrack.ui.splash.SplashActivity_GeneratedInjector;
import com.jalrario.safetrack.ui.splash.SplashViewModel_HiltModules;
import com.jalrario.safetrack.ui.trackingrunner.TrackingRunnerActivity_GeneratedInjector;
import com.jalrario.safetrack.ui.trackingrunner.TrackingRunnerViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class SafeTrackApp_HiltComponents {
  /**
   * The private constructor blocks instantiation from outside; the outer class only groups the
   * nested modules and components.
   */
  private SafeTrackApp_HiltComponents() {
  }

  /**
   * Makes ServiceC a child of the component that includes this module (SingletonC) and binds its
   * Builder as ServiceComponentBuilder, the type ServiceComponentManager obtains through
   * SingletonC's entry point.
   */
  @dagger.Module(subcomponents = SafeTrackApp_HiltComponents.ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(SafeTrackApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Included by SingletonC, so each ActivityRetainedC is built under the application component
   * through ActivityRetainedComponentBuilder.
   */
  @dagger.Module(subcomponents = SafeTrackApp_HiltComponents.ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        SafeTrackApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC rather than SingletonC, so every ActivityC is created beneath a
   * retained component and can see its bindings.
   */
  @dagger.Module(subcomponents = SafeTrackApp_HiltComponents.ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(SafeTrackApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also included by ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child, so it cannot see activity-scoped bindings.
   */
  @dagger.Module(subcomponents = SafeTrackApp_HiltComponents.ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(SafeTrackApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Included by ActivityC, so ViewC hangs directly under the activity component.
   */
  @dagger.Module(subcomponents = SafeTrackApp_HiltComponents.ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(SafeTrackApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Included by ActivityC as well; FragmentC in turn includes the ViewWithFragmentC builder
   * module.
   */
  @dagger.Module(subcomponents = SafeTrackApp_HiltComponents.FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(SafeTrackApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Included only by FragmentC, which places ViewWithFragmentC at the bottom of the tree, beneath
   * a fragment.
   */
  @dagger.Module(subcomponents = SafeTrackApp_HiltComponents.ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        SafeTrackApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          SafeTrackApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          SafeTrackApp_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SafeTrackApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements LocationService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Activity-level component that implements the injectors for QrReaderActivity, SplashActivity
   * and TrackingRunnerActivity. Those activities therefore receive bindings from this component
   * and its ancestors. The default view-model factory module and entry points supply Hilt's
   * ViewModel factory, and the two builder modules attach FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          SafeTrackApp_HiltComponents.FragmentCBuilderModule.class,
          SafeTrackApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements QrReaderActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TrackingRunnerActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as ActivityComponentBuilder by ActivityCBuilderModule inside ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule for each of the three view models alongside Hilt's view-model module.
   * The matching KeyModule for each sits in ActivityRetainedC, so every view model here is split
   * across both components.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          QrReaderViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TrackingRunnerViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound as ViewModelComponentBuilder by ViewModelCBuilderModule in ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC whose only module attaches ViewWithFragmentC; it implements the matching
   * builder entry point plus the fragment view-model factory entry point.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as FragmentComponentBuilder by FragmentCBuilderModule in ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules of its own, so everything it provides comes from its
   * ancestors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound as ViewComponentBuilder by ViewCBuilderModule in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound as ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule in FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          QrReaderViewModel_HiltModules.KeyModule.class,
          SafeTrackApp_HiltComponents.ActivityCBuilderModule.class,
          SafeTrackApp_HiltComponents.ViewModelCBuilderModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TrackingRunnerViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule in SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }
}
