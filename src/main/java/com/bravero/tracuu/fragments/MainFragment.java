/*
 * Hosts three tab pages under a bottom bar and keeps this fragment subscribed to the activity's
 * event bus while it lives. onCreate collects the @Subscribe methods of this class and its
 * superclasses, caches that list per class, and subscribes each method; onDestroy removes every
 * subscription this instance holds. onCreateView inflates the layout and builds the bar, whose tab
 * selection shows one page and hides the previous one. The listener indexes mFragments, which
 * onActivityCreated fills either by creating three pages or, after recreation, by taking back the
 * ones the child manager already holds.
 */
package com.bravero.tracuu.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bravero.tracuu.R;
import com.bravero.tracuu.fragments.home.HomeFragment;
import com.bravero.tracuu.view.BottomBar;
import com.bravero.tracuu.view.BottomBarTab;

import java.util.List;
import java.util.logging.Level;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BusProvider;
import unnamed.EventBus;
import unnamed.EventMethod;
import unnamed.SubscriberInfo;
import unnamed.SubscriberInfoIndex;
import unnamed.SubscriberMethodFinder;
import unnamed.SupportFragment;
import unnamed.Subscription;

public class MainFragment extends SupportFragment {
    public final String TAG = MainFragment.class.getSimpleName();
    @BindView(R.id.bottomBar) public BottomBar mBottomBar;

    /**
     * These are both indices into mFragments and tab positions, because the bar's position values
     * are used directly as array indices.
     */
    public final int FIRST  = 0;
    public final int SECOND = 1;
    public final int THIRD  = 2;

    public SupportFragment[] mFragments   = new SupportFragment[3];

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment's event handlers on the activity's bus
        EventBus eventBus = BusProvider.get(_mActivity);
        SubscriberMethodFinder finder = eventBus.methodFinder;
        // The cache is keyed by class, so the hierarchy lookup runs only while no list is stored,
        // and later instances reuse that list.
        List<EventMethod> methods = SubscriberMethodFinder.methodCache.get(MainFragment.class);
        if (methods == null) {
            SubscriberMethodFinder.LookupState state = finder.prepareState();
            state.clazz = MainFragment.class;
            state.skipSuperClasses = false;
            state.subscriberInfo = null;
            // With indexes ignored, each class from MainFragment up the hierarchy is scanned
            // directly, and the loop ends once moveToSuperclass leaves clazz null.
            if (finder.ignoreIndex) {
                while (state.clazz != null) {
                    finder.scanClass(state);
                    state.moveToSuperclass();
                }
            } else {
                while (state.clazz != null) {
                    SubscriberInfo info = null;
                    // Info found for a subclass may already describe this superclass through
                    // getSuperInfo, which avoids a new index query; otherwise the indexes are
                    // asked in order and the first non-null answer is used.
                    SubscriberInfo superInfo = state.subscriberInfo != null ? state.subscriberInfo.getSuperInfo() : null;
                    if (superInfo != null && state.clazz == superInfo.getSubscriberClass()) {
                        info = superInfo;
                    } else if (finder.indexes != null) {
                        for (SubscriberInfoIndex index : finder.indexes) {
                            info = index.getInfo(state.clazz);
                            if (info != null) {
                                break;
                            }
                        }
                    }
                    state.subscriberInfo = info;
                    if (info != null) {
                        for (EventMethod eventMethod : info.getMethods()) {
                            if (state.shouldAdd(eventMethod.method, eventMethod.eventType)) {
                                state.methods.add(eventMethod);
                            }
                        }
                    } else {
                        finder.scanClass(state);
                    }
                    state.moveToSuperclass();
                }
            }
            methods = finder.collectMethods(state);
            // A class with no subscriber methods makes registration throw instead of registering
            // nothing; startFragment is the one such method in this class.
            if (methods.isEmpty()) {
                throw new EventBusException("Subscriber " + MainFragment.class
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            SubscriberMethodFinder.methodCache.put(MainFragment.class, methods);
        }
        // Subscribing under the bus lock keeps concurrent register or unregister calls from
        // interleaving with changes to its subscription maps.
        synchronized (eventBus) {
            for (EventMethod eventMethod : methods) {
                eventBus.subscribe(this, eventMethod);
            }
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Removes this fragment's subscriptions from the activity's bus
        EventBus eventBus = BusProvider.get(_mActivity);
        synchronized (eventBus) {
            // typesBySubscriber records which event types this instance subscribed to, so only
            // those type lists are searched.
            List<Class<?>> eventTypes = eventBus.typesBySubscriber.get(this);
            if (eventTypes != null) {
                for (Class<?> eventType : eventTypes) {
                    List<Subscription> subscriptions = eventBus.subscriptionsByType.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            Subscription subscription = subscriptions.get(i);
                            // Matching by identity leaves other MainFragment instances'
                            // subscriptions in place.
                            if (subscription.subscriber == this) {
                                subscription.active = false;
                                subscriptions.remove(i);
                                // Stepping i and size back after a removal rechecks the element
                                // that moved into slot i; for example, removing index 1 of 3 moves
                                // the old index 2 to 1, which is examined next with size 2.
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.typesBySubscriber.remove(this);
            } else {
                // Unregistering an instance the bus does not know only logs a warning.
                eventBus.logger.log(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + getClass());
            }
        }
    }

    private void initView(View parent) {
        mBottomBar = parent.findViewById(R.id.bottomBar);

        mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.ic_home_black_24dp, getString(R.string.home)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_home_black_24dp, getString(R.string.home)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.ic_home_black_24dp, getString(R.string.home)));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // position and prePosition index mFragments directly, so both slots must already
                // be filled.
                showHideFragment(mFragments[position], mFragments[prePosition]);

                mBottomBar.getItem(FIRST);
            }

            @Override public void onTabUnselected(int position) {
            }

            @Override public void onTabReselected(int position) {
            }
        });
    }

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A HomeFragment among the children means the pages survived a recreation, so this branch
        // reuses them instead of loading three more.
        SupportFragment firstFragment = findChildFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST]  = HomeFragment.newInstance();
            mFragments[SECOND] = HomeFragment.newInstance();
            mFragments[THIRD]  = HomeFragment.newInstance();

            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);

        } else {
            // 这里我们需要拿到mFragments的引用
            // All three share one tag, so they are taken in the order they were added.
            List<Fragment> children = getChildFragmentManager().getFragments();
            mFragments[FIRST]   = (SupportFragment) children.get(FIRST);
            mFragments[SECOND]  = (SupportFragment) children.get(SECOND);
            mFragments[THIRD]   = (SupportFragment) children.get(THIRD);
        }
    }

    /**
     * initView runs on each view creation, so the tabs and the listener are set up again whenever
     * the view is recreated.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        initView(view);
        return view;
    }

    /**
     * Handles String events posted on the bus and is the method that onCreate registers for this
     * class.
     */
    @Subscribe
    public void startFragment(String ids) {

    }
}
