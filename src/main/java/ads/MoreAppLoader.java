package ads;

import android.content.Context;

/** The same loader as adload.MoreAppLoader, under the name the interactive page uses. */
public final class MoreAppLoader extends adload.MoreAppLoader {
    public MoreAppLoader(Context context, String unitId, String adType) {
        super(context, unitId, adType);
    }
}
