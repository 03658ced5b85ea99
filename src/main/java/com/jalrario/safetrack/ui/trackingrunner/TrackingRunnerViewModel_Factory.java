/*
 * Supplies TrackingRunnerViewModel instances to Dagger from five service providers. The
 * constructor only stores the providers. get() resolves each provider and passes the results, in a
 * fixed order, to newInstance, which calls the ViewModel constructor. The static create() and
 * newInstance() let callers build the factory or the ViewModel directly.
 */
package com.jalrario.safetrack.ui.trackingrunner;

import com.jalrario.safetrack.domain.service.DeleteRunnerAssociationService;
import com.jalrario.safetrack.domain.service.GetLastViewStateAtTrackingService;
import com.jalrario.safetrack.domain.service.GetRunnerService;
import com.jalrario.safetrack.domain.service.SendAllUnsentLocationsService;
import com.jalrario.safetrack.domain.service.SetLastViewSeenToStarTrackingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingRunnerViewModel_Factory implements Factory<TrackingRunnerViewModel> {
  /**
   * Each provider field is final and set once. The argument order in the constructor, create and
   * newInstance must follow the TrackingRunnerViewModel constructor's parameter order.
   */
  private final Provider<GetRunnerService> getRunnerServiceProvider;

  private final Provider<GetLastViewStateAtTrackingService> getLastViewStateAtTrackingServiceProvider;

  private final Provider<SetLastViewSeenToStarTrackingService> setLastViewSeenToStartTrackingServiceProvider;

  private final Provider<DeleteRunnerAssociationService> deleteRunnerAssociationServiceProvider;

  private final Provider<SendAllUnsentLocationsService> sendAllUnsentLocationsServiceProvider;

  /**
   * The providers are stored unresolved, so no service is obtained until get() runs. A null
   * provider would only fail at that point.
   */
  public TrackingRunnerViewModel_Factory(Provider<GetRunnerService> getRunnerServiceProvider,
      Provider<GetLastViewStateAtTrackingService> getLastViewStateAtTrackingServiceProvider,
      Provider<SetLastViewSeenToStarTrackingService> setLastViewSeenToStartTrackingServiceProvider,
      Provider<DeleteRunnerAssociationService> deleteRunnerAssociationServiceProvider,
      Provider<SendAllUnsentLocationsService> sendAllUnsentLocationsServiceProvider) {
    this.getRunnerServiceProvider = getRunnerServiceProvider;
    this.getLastViewStateAtTrackingServiceProvider = getLastViewStateAtTrackingServiceProvider;
    this.setLastViewSeenToStartTrackingServiceProvider = setLastViewSeenToStartTrackingServiceProvider;
    this.deleteRunnerAssociationServiceProvider = deleteRunnerAssociationServiceProvider;
    this.sendAllUnsentLocationsServiceProvider = sendAllUnsentLocationsServiceProvider;
  }

  @Override
  public TrackingRunnerViewModel get() {
    // Every get() call asks each provider again, so sharing follows the providers' own scoping.
    // For example, an unscoped GetRunnerService provider would give each new ViewModel its own
    // service.
    return newInstance(getRunnerServiceProvider.get(), getLastViewStateAtTrackingServiceProvider.get(), setLastViewSeenToStartTrackingServiceProvider.get(), deleteRunnerAssociationServiceProvider.get(), sendAllUnsentLocationsServiceProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static TrackingRunnerViewModel_Factory create(
      Provider<GetRunnerService> getRunnerServiceProvider,
      Provider<GetLastViewStateAtTrackingService> getLastViewStateAtTrackingServiceProvider,
      Provider<SetLastViewSeenToStarTrackingService> setLastViewSeenToStartTrackingServiceProvider,
      Provider<DeleteRunnerAssociationService> deleteRunnerAssociationServiceProvider,
      Provider<SendAllUnsentLocationsService> sendAllUnsentLocationsServiceProvider) {
    return new TrackingRunnerViewModel_Factory(getRunnerServiceProvider, getLastViewStateAtTrackingServiceProvider, setLastViewSeenToStartTrackingServiceProvider, deleteRunnerAssociationServiceProvider, sendAllUnsentLocationsServiceProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller must supply already-built services in
   * constructor order.
   */
  public static TrackingRunnerViewModel newInstance(GetRunnerService getRunnerService,
      GetLastViewStateAtTrackingService getLastViewStateAtTrackingService,
      SetLastViewSeenToStarTrackingService setLastViewSeenToStartTrackingService,
      DeleteRunnerAssociationService deleteRunnerAssociationService,
      SendAllUnsentLocationsService sendAllUnsentLocationsService) {
    // The arguments are positional. Because all five types differ, swapping two of them fails to
    // compile, but the order must still track the constructor signature.
    return new TrackingRunnerViewModel(getRunnerService, getLastViewStateAtTrackingService, setLastViewSeenToStartTrackingService, deleteRunnerAssociationService, sendAllUnsentLocationsService);
  }
}
