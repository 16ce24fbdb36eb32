package com.ncapdevi.fragnav;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FragNav's FragNavController (com.ncapdevi.fragnav), which no registry serves here
 * for the support library: one fragment stack per root tab in one container. A tab's root
 * fragment comes from the RootFragmentListener the first time the tab is shown; tab 0 is shown
 * at build. Switching tabs detaches the shown fragment and attaches the new tab's top one, so
 * each tab keeps its stack. With pop strategy 1 (unique tab history), popping a root fragment goes
 * back to the tab shown before, through the switch controller when there is one.
 */
public class FragNavController {

    /** Pop strategy: each tab once in the history, most recent last. */
    private static final int UNIQUE_TAB_HISTORY = 1;

    private static final String KEY_TAB = "fragnav_tab";
    private static final String KEY_STACK = "fragnav_stack_";
    private static final String KEY_HISTORY = "fragnav_history";
    private static final String KEY_TAG_COUNT = "fragnav_tag_count";

    public enum TransactionType {
        PUSH,
        POP
    }

    public interface TransactionListener {

        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    public interface RootFragmentListener {

        Fragment getRootFragment(int index);
    }

    /** Selects a tab in the host's own tab view; the controller passes no transition options. */
    public interface SwitchController {

        void switchTab(int index, Object transactionOptions);
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    public static class Builder {

        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private TransactionListener transactionListener;
        private RootFragmentListener rootFragmentListener;
        private int numberOfTabs;
        private int popStrategy;
        private SwitchController switchController;

        Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder transactionListener(TransactionListener listener) {
            transactionListener = listener;
            return this;
        }

        public Builder rootFragmentListener(RootFragmentListener listener, int numberOfTabs) {
            rootFragmentListener = listener;
            this.numberOfTabs = numberOfTabs;
            return this;
        }

        public Builder popStrategy(int popStrategy) {
            this.popStrategy = popStrategy;
            return this;
        }

        public Builder switchController(SwitchController controller) {
            switchController = controller;
            return this;
        }

        public FragNavController build() {
            return new FragNavController(this);
        }
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final TransactionListener transactionListener;
    private final RootFragmentListener rootFragmentListener;
    private final int popStrategy;
    private final SwitchController switchController;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    private ArrayList<Integer> tabHistory = new ArrayList<>();
    private int selectedTab;
    private int tagCount;

    private FragNavController(Builder builder) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        transactionListener = builder.transactionListener;
        rootFragmentListener = builder.rootFragmentListener;
        popStrategy = builder.popStrategy;
        switchController = builder.switchController;
        for (int i = 0; i < builder.numberOfTabs; i++) {
            stacks.add(new ArrayList<>());
        }
        if (builder.savedInstanceState != null && builder.savedInstanceState.containsKey(KEY_TAB)) {
            restore(builder.savedInstanceState);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = showTop(transaction);
        commit(transaction);
        tabHistory.add(0);
        if (transactionListener != null)
            transactionListener.onTabTransaction(fragment, 0);
    }

    public void switchTab(int index) {
        if (index == selectedTab)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.detach(top());
        selectedTab = index;
        Fragment fragment = showTop(transaction);
        commit(transaction);
        tabHistory.remove(Integer.valueOf(index));
        tabHistory.add(index);
        if (transactionListener != null)
            transactionListener.onTabTransaction(fragment, index);
    }

    public void pushFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.detach(top());
        transaction.add(containerId, fragment, nextTag());
        commit(transaction);
        stacks.get(selectedTab).add(fragment);
        if (transactionListener != null)
            transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
    }

    /** Pops the shown fragment; on a root fragment, goes back in the tab history if kept. */
    public void popFragment() {
        if (!isRootFragment()) {
            popTo(stacks.get(selectedTab).size() - 1);
            return;
        }
        if (popStrategy != UNIQUE_TAB_HISTORY || tabHistory.size() < 2)
            return;
        tabHistory.remove(tabHistory.size() - 1);
        int previous = tabHistory.get(tabHistory.size() - 1);
        if (switchController != null)
            switchController.switchTab(previous, null);
        else
            switchTab(previous);
    }

    /** Pops the shown tab back to its root fragment. */
    public void clearStack() {
        if (!isRootFragment())
            popTo(1);
    }

    public boolean isRootFragment() {
        return stacks.get(selectedTab).size() <= 1;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_TAB, selectedTab);
        outState.putInt(KEY_TAG_COUNT, tagCount);
        outState.putIntegerArrayList(KEY_HISTORY, tabHistory);
        for (int i = 0; i < stacks.size(); i++) {
            ArrayList<String> tags = new ArrayList<>();
            for (Fragment fragment : stacks.get(i)) {
                tags.add(fragment.getTag());
            }
            outState.putStringArrayList(KEY_STACK + i, tags);
        }
    }

    private void restore(Bundle state) {
        selectedTab = state.getInt(KEY_TAB);
        tagCount = state.getInt(KEY_TAG_COUNT);
        tabHistory = state.getIntegerArrayList(KEY_HISTORY);
        for (int i = 0; i < stacks.size(); i++) {
            for (String tag : state.getStringArrayList(KEY_STACK + i)) {
                stacks.get(i).add(fragmentManager.findFragmentByTag(tag));
            }
        }
        if (transactionListener != null)
            transactionListener.onTabTransaction(top(), selectedTab);
    }

    /** Removes the shown tab's fragments from position {@code size} up and shows the new top. */
    private void popTo(int size) {
        List<Fragment> stack = stacks.get(selectedTab);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > size) {
            transaction.remove(stack.remove(stack.size() - 1));
        }
        Fragment fragment = showTop(transaction);
        commit(transaction);
        if (transactionListener != null)
            transactionListener.onFragmentTransaction(fragment, TransactionType.POP);
    }

    /** Attaches the selected tab's top fragment, or adds its root fragment the first time. */
    private Fragment showTop(FragmentTransaction transaction) {
        List<Fragment> stack = stacks.get(selectedTab);
        if (stack.isEmpty()) {
            Fragment root = rootFragmentListener.getRootFragment(selectedTab);
            transaction.add(containerId, root, nextTag());
            stack.add(root);
            return root;
        }
        Fragment fragment = top();
        transaction.attach(fragment);
        return fragment;
    }

    private Fragment top() {
        List<Fragment> stack = stacks.get(selectedTab);
        return stack.get(stack.size() - 1);
    }

    private String nextTag() {
        return "fragnav_" + tagCount++;
    }

    private void commit(FragmentTransaction transaction) {
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }
}
