// Stand-in for Minecraft's GoalSelector (the game can't be had here): goals by priority, started, ticked and stopped.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class GoalSelector {
    public static final class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        public int getPriority() { return priority; }
        public Goal getGoal() { return goal; }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
    }

    public void m_262460_(Predicate<Goal> filter) {
        goals.removeIf(w -> {
            if (!filter.test(w.goal)) return false;
            if (w.running) w.goal.m_8041_();
            return true;
        });
    }

    public List<WrappedGoal> getAvailableGoals() { return List.copyOf(goals); }

    /**
     * Goals run side by side here with no flag locking, unlike Minecraft, where a goal holding a
     * flag blocks lower-priority goals that need it.
     */
    public void tick() {
        for (WrappedGoal w : new ArrayList<>(goals)) {
            if (w.running && !w.goal.m_8045_()) {
                w.running = false;
                w.goal.m_8041_();
            } else if (!w.running && w.goal.m_8036_()) {
                w.running = true;
                w.goal.m_8056_();
            }
            if (w.running) w.goal.m_8037_();
        }
    }
}
