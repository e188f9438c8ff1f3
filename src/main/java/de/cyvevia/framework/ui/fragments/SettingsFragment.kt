/*
 * Settings screen whose layout is driven by the presenter through data binding. When a boolean
 * resource enables it, each settings row gets a separator. The presenter comes from
 * PresenterFactory and calls back through IFragmentCallbacks, which triggers the move to media
 * settings.
 */
package de.cyvevia.framework.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import de.cyvevia.framework.core.BR
import de.cyvevia.framework.core.R
import de.cyvevia.framework.presenter.SettingsFragmentPresenter
import de.cyvevia.framework.presenter.factory.PresenterFactory
import de.cyvevia.framework.util.SeparatorDecoration

open class SettingsFragment : ATopLevelFragment<SettingsFragmentPresenter>(), SettingsFragmentPresenter.IFragmentCallbacks {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // bind creates the binding for the inflated view; findBinding then fetches it, and the !!
        // throws if the layout is not a data binding layout.
        DataBindingUtil.bind<ViewDataBinding>(view)

        val binding = DataBindingUtil.findBinding<ViewDataBinding>(view)!!
        // The presenter variable is set through BR rather than a typed binding class, so the
        // layout must declare a variable named presenter.
        binding.setVariable(BR.presenter, mPresenter)

        // @TODO refactor rendering
        if (context!!.resources.getBoolean(R.bool.settingRecycleViewDecoration)) {
            // add the separator decoration programmatically
            val settingsRecycler = view!!.findViewById(R.id.settingsRecycle) as RecyclerView
            // The divider color, height and margin all come from resources, so themes can restyle
            // it without code changes.
            val decoration = SeparatorDecoration(
                context!!,
                context!!.resources.getColor(R.color.settings_view_decoration),
                context!!.resources.getDimension(R.dimen.settings_divider_height),
                context!!.resources.getDimension(R.dimen.settings_divider_margin), ArrayList()
            )
            settingsRecycler.addItemDecoration(decoration)
        }//end settinsRecycleView

        return binding.root
    }

    override fun getContentContainerId(): Int {
        return R.id.content_container
    }

    /**
     * The factory receives this fragment twice, once as the fragment and once as the callback
     * target.
     */
    override fun createPresenter(): SettingsFragmentPresenter {
        return PresenterFactory.createSettingsFragmentPresenter(this, this)
    }

    /**
     * NavController throws if the current destination does not define this action.
     */
    override fun navigateToMediaSettings() {
        findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToMediaSettingsFragment())
    }

    companion object {
        private val TAG = SettingsFragment::class.java.simpleName
    }
}
