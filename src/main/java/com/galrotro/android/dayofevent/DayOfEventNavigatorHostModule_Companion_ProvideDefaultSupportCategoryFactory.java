/*
 * Hands Dagger the support category that the module's companion builds from a context, and rejects
 * a null result.
 */
package com.galrotro.android.dayofevent;

import android.content.Context;
import com.galrotro.android.support.platform.SupportCategory;
import dagger.internal.Preconditions;

/** Written as Dagger would from the Kotlin module, whose companion provides it. */
public final class DayOfEventNavigatorHostModule_Companion_ProvideDefaultSupportCategoryFactory {
    /**
     * Private, so the class is used only through its static method.
     */
    private DayOfEventNavigatorHostModule_Companion_ProvideDefaultSupportCategoryFactory() {
    }

    public static SupportCategory provideDefaultSupportCategory(Context context) {
        // checkNotNullFromProvides throws NullPointerException on a null category instead of
        // letting it into the graph.
        return Preconditions.checkNotNullFromProvides(DayOfEventNavigatorHostModule.Companion.provideDefaultSupportCategory(context));
    }
}
