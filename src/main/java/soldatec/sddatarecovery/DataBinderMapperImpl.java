/*
 * Fills two lookup tables once, in the static block, through add: layout resource id to binding
 * class, and root-view tag to layout id. getDataBinder looks up the class by id and builds it
 * through its public (DataBindingComponent, View) constructor, while getLayoutId turns a root tag
 * back into an id. Views with several roots and BR names are not handled here and return null.
 * collectDependencies supplies the base adapters mapper, so a merged mapper that holds this one
 * consults it too.
 */
package soldatec.sddatarecovery;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import soldatec.sddatarecovery.databinding.ActivityEditBindingImpl;
import soldatec.sddatarecovery.databinding.ActivityFrameBindingImpl;
import soldatec.sddatarecovery.databinding.ActivityGalleryBindingImpl;
import soldatec.sddatarecovery.databinding.ActivityGrettingCardBindingImpl;
import soldatec.sddatarecovery.databinding.ActivityMain1BindingImpl;
import soldatec.sddatarecovery.databinding.ActivityShareBindingImpl;
import soldatec.sddatarecovery.databinding.FragmentTextEditorBindingImpl;
import soldatec.sddatarecovery.databinding.GrettingcarditemlistBindingImpl;
import soldatec.sddatarecovery.databinding.ItemClipartBindingImpl;
import soldatec.sddatarecovery.databinding.ItemFilterBindingImpl;
import soldatec.sddatarecovery.databinding.ItemImageBindingImpl;
import soldatec.sddatarecovery.databinding.ItemTextBindingImpl;

/**
 * The app's binding mapper: each layout that has a binding Impl, found by its id or by its root
 * tag (layout/&lt;name&gt;_0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id; an id that has no entry means this mapper does not bind that
     * layout.
     */
    private static final SparseArray<Class<? extends ViewDataBinding>> BINDINGS = new SparseArray<>();
    /**
     * Keyed by root tag: for example "layout/item_text_0" maps to R.layout.item_text.
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    /**
     * Registers one layout in both tables. The tag built here must equal the tag on the layout's
     * root view, so the name "activity_edit" gives "layout/activity_edit_0". A new layout needs
     * one call here and an Impl class with a public (DataBindingComponent, View) constructor.
     */
    private static void add(String name, int layoutId, Class<? extends ViewDataBinding> binding) {
        BINDINGS.put(layoutId, binding);
        LAYOUTS.put("layout/" + name + "_0", layoutId);
    }

    static {
        add("activity_edit", R.layout.activity_edit, ActivityEditBindingImpl.class);
        add("activity_frame", R.layout.activity_frame, ActivityFrameBindingImpl.class);
        add("activity_gallery", R.layout.activity_gallery, ActivityGalleryBindingImpl.class);
        add("activity_gretting_card", R.layout.activity_gretting_card, ActivityGrettingCardBindingImpl.class);
        add("activity_main1", R.layout.activity_main1, ActivityMain1BindingImpl.class);
        add("activity_share", R.layout.activity_share, ActivityShareBindingImpl.class);
        add("fragment_text_editor", R.layout.fragment_text_editor, FragmentTextEditorBindingImpl.class);
        add("grettingcarditemlist", R.layout.grettingcarditemlist, GrettingcarditemlistBindingImpl.class);
        add("item_clipart", R.layout.item_clipart, ItemClipartBindingImpl.class);
        add("item_filter", R.layout.item_filter, ItemFilterBindingImpl.class);
        add("item_image", R.layout.item_image, ItemImageBindingImpl.class);
        add("item_text", R.layout.item_text, ItemTextBindingImpl.class);
    }

    /**
     * Returns null for an id with no entry, leaving the lookup to other mappers. A missing
     * constructor, or an exception thrown inside it and wrapped by newInstance, becomes an
     * IllegalStateException naming the layout resource.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Class<? extends ViewDataBinding> binding = BINDINGS.get(layoutId);
        if (binding == null) {
            return null;
        }
        try {
            Constructor<? extends ViewDataBinding> constructor = binding.getConstructor(DataBindingComponent.class, View.class);
            return constructor.newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind layout " + view.getResources().getResourceName(layoutId), e);
        }
    }

    /**
     * Always null: none of the listed layouts is bound from an array of root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * A null or unknown tag gives 0, which is not a valid resource id and so reads as "no layout".
     */
    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUTS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * No BR ids are named by this mapper, so every id gives null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    /**
     * A list of one, holding a new base adapters mapper on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
