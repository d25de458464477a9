// Stand-in for the com.dvp.base library (not served): the Fragment base (support library).
package com.dvp.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /** Opens the activity class from this fragment's activity. */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /** Opens the activity class with the bundle as the intent's extras. */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }
}
