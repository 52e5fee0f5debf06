package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornero.altezo.official.R;

/** The binding OTMEActivity reads for layout activity_me (R.layout.aj): the page's list. */
public class ActivityMeBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ActivityMeBinding2(DataBindingComponent component, View root) {
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
