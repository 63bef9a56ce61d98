// Stand-in for Minecraft's GoalSelector: runs goals by priority, a goal keeps its flags from goals of lower priority.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    public final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.method_6266()) {
                entry.stop();
            }
        }
        for (Entry entry : goals) {
            // A starting goal stops every running conflicting goal without asking whether that
            // goal can be interrupted, unlike Minecraft, which keeps goals that report they cannot
            // be.
            if (!entry.running && goals.stream().noneMatch(other -> other.running && other.priority <= entry.priority && other.conflicts(entry))
                    && entry.goal.method_6264()) {
                goals.stream().filter(other -> other.running && other.conflicts(entry)).forEach(Entry::stop);
                entry.running = true;
                entry.goal.method_6269();
            }
        }
        for (Entry entry : goals) {
            if (entry.running) {
                entry.goal.method_6268();
            }
        }
    }

    public static final class Entry {
        private final int priority;
        public final class_1352 goal;
        public boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }

        public int priority() {
            return priority;
        }

        boolean conflicts(Entry other) {
            return !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
        }

        void stop() {
            running = false;
            goal.method_6270();
        }
    }
}
