package tetris.wood.blockpuzzle;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.calsanex.google.InAppReview;
import com.calsanex.unity.app.BaseGameAct;

import tetris.wood.blockpuzzle.advert.RedEyeAdvert;

public class MainActivity extends BaseGameAct {
    public RelativeLayout mAdLayout;
    public final InAppReview mAppReview = new InAppReview();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);

        // The ad overlay is inflated on top of the Unity content and fills the screen.
        mAdLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.advert_layout,null);
        addContentView(mAdLayout,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        MainApp.Ins().sdk.OnCreate(this);
        // The open time is saved so that local pushes are held back within two hours of a launch.
        MainApp.Ins().RedPref.edit().putLong(RedReceiver.KeyOpenTime, System.currentTimeMillis()).apply();

        mAppReview.OnCreate(this);
    }
    @Override
    protected void onStop() {
        ((RedEyeAdvert)MainApp.Ins().sdk.iAdvert).OnStop();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ((RedEyeAdvert)MainApp.Ins().sdk.iAdvert).OnRestart();
    }
}
