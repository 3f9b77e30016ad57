package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A fragment that talks to the score server: its api and a loading indicator are ready from
 * onCreate on.
 */
public class BaseFragment extends SupportFragment {
    public AppApi appApi;
    public ProgressDialog hudLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appApi = new AppApi();
        hudLoading = new ProgressDialog(_mActivity);
    }
}
