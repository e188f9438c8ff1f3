/*
 * Connects a ViewPager to an ObservableList through MVPViewPagerAdapter or MVPFragmentAdapter and
 * supports two-way binding of the selected item and index. The setItems overloads create the
 * adapter by reflection on the first call and register a list callback that redraws the pager on
 * any change. Selection is mapped between items and page positions through the adapter's list,
 * found by getItems, which gives null for any other adapter type. setAttrChangeListener installs
 * one page listener that reports page changes to the inverse-binding listeners so the new
 * selection can be read back.
 */
package de.renvivex.mvplib.bindings;

import android.util.Log;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.renvivex.mvplib.R;
import de.renvivex.mvplib.view.MVPFragmentAdapter;
import de.renvivex.mvplib.view.MVPViewPagerAdapter;

import java.lang.reflect.InvocationTargetException;

public class ViewPagerBindings {

    private static final String TAG = ViewPagerBindings.class.getSimpleName();

    public static <T> void setSelectedItem(ViewPager viewPager, T selectedItem) {
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        ObservableList<T> items = getItems(pagerAdapter);
        if (items != null) {
            // Linear search using equals, so the first matching item wins; if nothing matches, or
            // the adapter is missing or of another type, the current page stays.
            for(int i = 0; i < items.size(); i++) {
                if(items.get(i).equals(selectedItem)) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    public static <T> T getSelectedItem(ViewPager viewPager) {
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        ObservableList<T> items = getItems(pagerAdapter);
        // Returns null when the adapter is missing or of another type; otherwise the item at the
        // pager's current position.
        if (items != null) {
            return items.get(viewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * Both adapter types expose getItems but are checked separately; a null adapter fails both
     * instanceof tests and yields null.
     */
    private static <T> ObservableList<T> getItems(PagerAdapter pagerAdapter){
        if (pagerAdapter instanceof MVPViewPagerAdapter) {
            MVPViewPagerAdapter<T> adapter = (MVPViewPagerAdapter<T>) pagerAdapter;
            return adapter.getItems();
        } else if(pagerAdapter instanceof MVPFragmentAdapter) {
            MVPFragmentAdapter<T> adapter = (MVPFragmentAdapter<T>) pagerAdapter;
            return adapter.getItems();
        }
        return null;
    }

    public static void setAttrChangeListener(ViewPager viewPager, final InverseBindingListener selectedItemAttrChange,
                                             final InverseBindingListener selectedIndexAttrChange) {
        // The listener is stored as a view tag, so repeated calls never add a second one; the
        // inverse listeners captured by the first call stay in use even if later calls pass
        // different ones.
        if (viewPager.getTag(R.id.viewpager_pagelistener_tag) == null) {
            ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Both inverse listeners are optional; each is told its attribute changed so
                    // the binding reads the new value.
                    if(selectedItemAttrChange != null) {
                        selectedItemAttrChange.onChange();
                    }
                    if(selectedIndexAttrChange != null) {
                        selectedIndexAttrChange.onChange();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.setTag(R.id.viewpager_pagelistener_tag, pageChangeListener);
        }
    }

    public static void setSelectedIndex(ViewPager viewPager, int index) {
        viewPager.setCurrentItem(index);
    }

    public static <T> void setItems(final ViewPager viewPager, final ObservableList<T> items, String adapterClass,
                                    FragmentManager fragmentManager) {
        try {
            // The raw cast checks only that an attached adapter is an MVPFragmentAdapter; any
            // other attached adapter type throws ClassCastException, which is logged below.
            MVPFragmentAdapter<T> adapter = (MVPFragmentAdapter)viewPager.getAdapter();
            // If the view already has an adapter the call does nothing, so a new list instance is
            // never passed on.
            if(adapter == null) {
                // The adapter class must have a public constructor taking a FragmentManager, which
                // receives the given manager.
                adapter = (MVPFragmentAdapter<T>) Class.forName(adapterClass).getConstructor(FragmentManager.class).newInstance(fragmentManager);
                adapter.setItems(items);
                viewPager.setAdapter(adapter);
                final MVPFragmentAdapter<T> mvpAdapter = adapter;

                // The callback is added only when the adapter is created, so it stays tied to this
                // first list; every kind of change, whatever its range, triggers a full
                // notifyDataSetChanged.
                items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                    @Override
                    public void onChanged(ObservableList<T> sender) {
                        mvpAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                        mvpAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                        mvpAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                        mvpAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                        mvpAdapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (ClassCastException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (InstantiationException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (InvocationTargetException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public static <T> void setItems(final ViewPager viewPager, final ObservableList<T> items, String adapterClass) {

        try {
            // Same flow for MVPViewPagerAdapter built with a no-argument constructor; here an
            // attached adapter of another type raises ClassCastException, which the catch below
            // does not list.
            MVPViewPagerAdapter<T> adapter = (MVPViewPagerAdapter)viewPager.getAdapter();
            if(adapter == null) {
                adapter = (MVPViewPagerAdapter<T>) Class.forName(adapterClass).newInstance();
                adapter.setItems(items);
                viewPager.setAdapter(adapter);
                final MVPViewPagerAdapter<T> mvpAdapter = adapter;

                // As in the fragment variant, every list change becomes a full redraw.
                items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                    @Override
                    public void onChanged(ObservableList<T> sender) {
                        mvpAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                        mvpAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                        mvpAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                        mvpAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                        mvpAdapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
