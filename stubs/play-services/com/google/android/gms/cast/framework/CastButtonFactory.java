// Stand-in for the Google Cast framework (play-services-cast-framework), which needs Play services
// and a cast device that Robolectric lacks: wires a MediaRouteButton so that a tap connects to the
// simulated cast device, or disconnects when a session is connected, instead of showing a picker.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(final Context context, final MediaRouteButton button) {
        button.setDialogFactory(new MediaRouteDialogFactory() {
            @Override
            public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
                return new SimulatedDeviceChooserFragment();
            }
        });
    }

    /** Shows nothing: toggles the simulated session once and removes itself. */
    public static class SimulatedDeviceChooserFragment extends MediaRouteChooserDialogFragment {

        public SimulatedDeviceChooserFragment() {
        }

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setShowsDialog(false);
            if (savedInstanceState == null) {
                final SessionManager sessionManager = CastContext.getSharedInstance(requireContext()).getSessionManager();
                final CastSession session = sessionManager.getCurrentCastSession();
                if (session != null && (session.isConnected() || session.isConnecting())) {
                    sessionManager.endCurrentSession(true);
                } else {
                    sessionManager.startSession();
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            dismissAllowingStateLoss();
        }
    }
}
