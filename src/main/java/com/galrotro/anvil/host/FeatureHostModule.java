/*
 * Dagger module that turns the set of feature fragment providers into a map keyed by each fragment
 * class's name, the lookup that FeatureFragmentFactory uses.
 */
package com.galrotro.anvil.host;

import com.galrotro.anvil.feature.FragmentFeatureProvider;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The features' fragment providers by their fragment's class name, for the FragmentFactory. */
@Module
public class FeatureHostModule {
    @Provides
    Map<String, FragmentFeatureProvider<?, ?, ?>> providesFragmentProviderMap(Set<FragmentFeatureProvider<?, ?, ?>> providers) {
        Map<String, FragmentFeatureProvider<?, ?, ?>> map = new HashMap<>();
        // Two providers for the same fragment class share a key, so whichever the set yields last
        // wins.
        for (FragmentFeatureProvider<?, ?, ?> provider : providers) map.put(provider.getFragmentClass().getName(), provider);
        return map;
    }
}
