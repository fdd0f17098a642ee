// Stand-in for Forge's ParallelDispatchEvent (Forge can't be had here): a setup event whose enqueued work runs after it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    /** Work for the main thread, run once every listener has returned. */
    public void enqueueWork(Runnable runnable) { work.add(runnable); }

    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
