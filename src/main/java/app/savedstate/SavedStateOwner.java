package app.savedstate;

import androidx.savedstate.SavedStateRegistry;

import lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that also exposes the registry its saved state is kept in.
 */
public interface SavedStateOwner extends LifecycleOwner {

    SavedStateRegistry getSavedStateRegistry();
}
