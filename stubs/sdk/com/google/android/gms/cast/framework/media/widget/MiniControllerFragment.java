/*
 * Stand-in for the Cast framework (play-services-cast-framework, not served): the mini controller
 * fragment, which shows the cast device's playback while casting. There is no cast device here,
 * so it shows nothing of its own; a subclass shows its own view.
 */
package com.google.android.gms.cast.framework.media.widget;

import androidx.fragment.app.Fragment;

public class MiniControllerFragment extends Fragment {
}
