/*
 * Wraps an androidx SavedStateRegistryController built for a SavedStateOwner, exposes its
 * registry, and forwards bundle restore and save to it. performRestore is allowed only while the
 * owner's lifecycle is still INITIALIZED and throws otherwise, so it has to run during the owner's
 * creation.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

/**
 * A util for {@link SavedStateOwner} classes
 */
public final class SavedStateController {
    public final SavedStateOwner owner;
    public final SavedStateRegistry savedStateRegistry;
    private final SavedStateRegistryController controller;

    public SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        // The controller must exist before the registry is read from it on the next line.
        this.controller = SavedStateRegistryController.create(owner);
        this.savedStateRegistry = controller.getSavedStateRegistry();
    }

    public static SavedStateController create(SavedStateOwner owner) {
        return new SavedStateController(owner);
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Any later state, such as CREATED, fails here before the controller is touched.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }

        controller.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        controller.performSave(outBundle);
    }
}
