/*
 * Resolves ten layouts to their binding classes in the act package. layoutIndexById turns a layout
 * resource id into an index from 1 to 10. getDataBinder switches on that index, checks that the
 * root view's tag equals the expected tag string, and constructs the matching binding. getLayoutId
 * runs the reverse direction, from a tag string through LayoutTagMap to the resource id.
 * collectDependencies lists twenty-five other mappers so lookups can reach layouts held elsewhere.
 */
package com.altezo.official.module.comments_impl;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for ids not in the table, so 0 has
     * to mean unknown.
     */
    private static final int LAYOUT_ADDCOMMENTDIALOG = 1;

    private static final int LAYOUT_FRAGMENTCOMMENTSVANCED = 2;

    private static final int LAYOUT_FRAGMENTNOTIFICATIONCOMMENTS = 3;

    private static final int LAYOUT_FRAGMENTREPLIESVANCED = 4;

    private static final int LAYOUT_LISTCOMMENTITEMVANCED = 5;

    private static final int LAYOUT_LISTCOMMENTSHEADER = 6;

    private static final int LAYOUT_LISTNOTIFICATIONCOMMENTSHEADER = 7;

    private static final int LAYOUT_LISTNOTIFICATIONCOMMENTSREPLYITEM = 8;

    private static final int LAYOUT_LISTNOTIFICATIONREPLIESHEADER = 9;

    private static final int LAYOUT_LISTREPLIESHEADERVANCED = 10;

    /**
     * Capacity 10 fits the ten entries put below; the keys are the R.layout ids as they stand.
     */
    private static final android.util.SparseIntArray layoutIndexById = new android.util.SparseIntArray(10);

    static {
        // Each id gets its own index, and each index has a case in getDataBinder. Adding a layout
        // needs an entry here, an entry in LayoutTagMap and a new case.
        layoutIndexById.put(com.tornero.altezo.official.R.layout.ie, LAYOUT_ADDCOMMENTDIALOG);
        layoutIndexById.put(com.tornero.altezo.official.R.layout.q2, LAYOUT_FRAGMENTCOMMENTSVANCED);
        layoutIndexById.put(com.tornero.altezo.official.R.layout.cr, LAYOUT_FRAGMENTNOTIFICATIONCOMMENTS);
        layoutIndexById.put(com.tornero.altezo.official.R.layout.cs, LAYOUT_FRAGMENTREPLIESVANCED);
        layoutIndexById.put(com.tornero.altezo.official.R.layout.gq, LAYOUT_LISTCOMMENTITEMVANCED);
        layoutIndexById.put(com.tornero.altezo.official.R.layout.gp, LAYOUT_LISTCOMMENTSHEADER);
        layoutIndexById.put(com.tornero.altezo.official.R.layout.gk, LAYOUT_LISTNOTIFICATIONCOMMENTSHEADER);
        layoutIndexById.put(com.tornero.altezo.official.R.layout.gz, LAYOUT_LISTNOTIFICATIONCOMMENTSREPLYITEM);
        layoutIndexById.put(com.tornero.altezo.official.R.layout.gw, LAYOUT_LISTNOTIFICATIONREPLIESHEADER);
        layoutIndexById.put(com.tornero.altezo.official.R.layout.go, LAYOUT_LISTREPLIESHEADERVANCED);
    }

    /**
     * Nested holder, so the tag map is filled on the first getLayoutId call rather than when the
     * outer class loads.
     */
    private static class LayoutTagMap {
        
        static final java.util.HashMap<String, Integer> tagToLayoutId = new java.util.HashMap<String, Integer>(10);

        static {
            // Keys are tag strings and values are the same ids used in layoutIndexById. For
            // example, "layout/list_comments_header_0" gives R.layout.gp, which layoutIndexById
            // maps to LAYOUT_LISTCOMMENTSHEADER, 6.
            tagToLayoutId.put("layout/add_comment_dialog_0", com.tornero.altezo.official.R.layout.ie);
            tagToLayoutId.put("layout/fragment_comments_vanced_0", com.tornero.altezo.official.R.layout.q2);
            tagToLayoutId.put("layout/fragment_notification_comments_0", com.tornero.altezo.official.R.layout.cr);
            tagToLayoutId.put("layout/fragment_replies_vanced_0", com.tornero.altezo.official.R.layout.cs);
            tagToLayoutId.put("layout/list_comment_item_vanced_0", com.tornero.altezo.official.R.layout.gq);
            tagToLayoutId.put("layout/list_comments_header_0", com.tornero.altezo.official.R.layout.gp);
            tagToLayoutId.put("layout/list_notification_comments_header_0", com.tornero.altezo.official.R.layout.gk);
            tagToLayoutId.put("layout/list_notification_comments_reply_item_0", com.tornero.altezo.official.R.layout.gz);
            tagToLayoutId.put("layout/list_notification_replies_header_0", com.tornero.altezo.official.R.layout.gw);
            tagToLayoutId.put("layout/list_replies_header_vanced_0", com.tornero.altezo.official.R.layout.go);
        }
    }
    
    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
        android.view.View view, int layoutResId) {

        // An index of 0 means the id is not one of the ten, so the method returns null and leaves
        // the id to other mappers.
        if(layoutIndexById.get(layoutResId) > 0) {

            // The tag is read before the switch, so an untagged root fails with a RuntimeException
            // whatever the layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {

                // Every index stored above has a case, and each case either returns a binding or
                // throws. A known id therefore never reaches the final return null.
                switch (layoutIndexById.get(layoutResId)) {
                    case LAYOUT_ADDCOMMENTDIALOG: {
                        // The tag must equal this exact string, and String.equals also rejects a
                        // tag object that is not a String. A view passed with R.layout.ie but
                        // tagged differently throws IllegalArgumentException naming the received
                        // tag.
                        if ("layout/add_comment_dialog_0".equals(tag)) {
                            return new act.AddCommentDialogBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for add_comment_dialog is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTCOMMENTSVANCED: {
                        if ("layout/fragment_comments_vanced_0".equals(tag)) {
                            return new act.FragmentCommentsVancedBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_comments_vanced is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTNOTIFICATIONCOMMENTS: {
                        if ("layout/fragment_notification_comments_0".equals(tag)) {
                            return new act.FragmentNotificationCommentsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_notification_comments is invalid. Received: " + tag);
                    }
                    case LAYOUT_FRAGMENTREPLIESVANCED: {
                        if ("layout/fragment_replies_vanced_0".equals(tag)) {
                            return new act.FragmentRepliesVancedBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_replies_vanced is invalid. Received: " + tag);
                    }
                    // Example trace: R.layout.gq looks up index 5, lands here, and needs the tag
                    // "layout/list_comment_item_vanced_0" to get a ListCommentItemVancedBinding.
                    case LAYOUT_LISTCOMMENTITEMVANCED: {
                        if ("layout/list_comment_item_vanced_0".equals(tag)) {
                            return new act.ListCommentItemVancedBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for list_comment_item_vanced is invalid. Received: " + tag);
                    }
                    case LAYOUT_LISTCOMMENTSHEADER: {
                        if ("layout/list_comments_header_0".equals(tag)) {
                            return new act.ListCommentsHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for list_comments_header is invalid. Received: " + tag);
                    }
                    case LAYOUT_LISTNOTIFICATIONCOMMENTSHEADER: {
                        if ("layout/list_notification_comments_header_0".equals(tag)) {
                            return new act.ListNotificationCommentsHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for list_notification_comments_header is invalid. Received: " + tag);
                    }
                    case LAYOUT_LISTNOTIFICATIONCOMMENTSREPLYITEM: {
                        if ("layout/list_notification_comments_reply_item_0".equals(tag)) {
                            return new act.ListNotificationCommentsReplyItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for list_notification_comments_reply_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_LISTNOTIFICATIONREPLIESHEADER: {
                        if ("layout/list_notification_replies_header_0".equals(tag)) {
                            return new act.ListNotificationRepliesHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for list_notification_replies_header is invalid. Received: " + tag);
                    }
                    // Last case, index 10 from R.layout.go. No default is needed because no other
                    // index is stored.
                    case LAYOUT_LISTREPLIESHEADERVANCED: {
                        if ("layout/list_replies_header_vanced_0".equals(tag)) {
                            return new act.ListRepliesHeaderVancedBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for list_replies_header_vanced is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
                                                              android.view.View[] view,
                                                              int layoutResId) {

        // A null or empty array returns null before any tag is read. Otherwise only the first
        // root's tag is checked, and because no index has a case, a known id with a tagged first
        // root still yields null.
        if (view != null && view.length != 0 && layoutIndexById.get(layoutResId) > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (layoutIndexById.get(layoutResId)) {
                    default:
                        return null;
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {

        // Returns 0 rather than a resource id for a null tag or for one absent from LayoutTagMap.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {

        // Builds a new list on each call, with capacity 25 for the twenty-five mappers added. The
        // channel_interface and comments_interface mappers shown here are among them, so their own
        // dependencies are reached through them as well.
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<>(25);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.altezo.official.activation_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.base_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.buried_point_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.compat.DataBinderMapperImpl());
        result.add(new com.altezo.official.config_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.extractor.host.host_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.image_loader.DataBinderMapperImpl());
        result.add(new com.altezo.official.modularization.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.account_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.app_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.app_notification_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.channel_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.comments_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.detail_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.settings_data.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.shorts_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.toolbar_frame.DataBinderMapperImpl());
        result.add(new com.altezo.official.module.video_insert_interface.DataBinderMapperImpl());
        result.add(new com.altezo.official.multipack.DataBinderMapperImpl());
        result.add(new com.altezo.official.mvvm.DataBinderMapperImpl());
        result.add(new com.altezo.official.page.list_business_impl.DataBinderMapperImpl());
        result.add(new com.altezo.official.page.list_frame.DataBinderMapperImpl());
        result.add(new com.altezo.official.util.DataBinderMapperImpl());
        return result;
    }
}
