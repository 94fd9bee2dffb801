/*
 * Owner type that SavedStateController is built for: a SavedStateRegistryOwner that redeclares the
 * registry getter.
 */
package app.savedstate;

import androidx.savedstate.SavedStateRegistry;

import androidx.savedstate.SavedStateRegistryOwner;

public interface SavedStateOwner extends SavedStateRegistryOwner {

    SavedStateRegistry getSavedStateRegistry();
}
