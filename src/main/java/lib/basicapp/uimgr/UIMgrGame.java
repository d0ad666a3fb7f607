/*
 * Builds the view set for each screen mode on top of the core manager. SetUIMode clears the views,
 * pending touches and press state, then fills the list in a fixed order for the main or
 * calibration screen. update and draw only delegate to the core.
 */
package lib.basicapp.uimgr;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.ui.UIButtonBlack;
import com.talnotia.basic.ui.UIButtonCalibration;
import com.talnotia.basic.ui.UIButtonCancel;
import com.talnotia.basic.ui.UIButtonMinus;
import com.talnotia.basic.ui.UIButtonPause;
import com.talnotia.basic.ui.UIButtonPlus;
import com.talnotia.basic.ui.UIButtonReset;
import com.talnotia.basic.ui.UIButtonSave;
import com.talnotia.basic.ui.UIButtonSetting;
import com.talnotia.basic.ui.UIDisplayCalibrate;
import com.talnotia.basic.ui.UIDisplayChart;
import com.talnotia.basic.ui.UIDisplayDecibel;
import com.talnotia.basic.ui.UIDisplayGauge;
import com.talnotia.basic.ui.UIDisplayThreeDecibel;
import com.talnotia.basic.ui.UIDisplayWord;
import com.talnotia.basic.ui.core.UIView;

public class UIMgrGame extends UIMgrCore{

    /**
     * Starts with an empty view list until SetUIMode is called.
     */
    public UIView.UI_MODE m_uiMode = UIView.UI_MODE.UI_MODE_NONE;
    
    public void update(float elapsedSecond)
    {
    	super.update(elapsedSecond);
    }

    public void draw(GameRenderer canvas)
    {
    	super.draw(canvas);
    }

    public void SetUIMode(UIView.UI_MODE uiMode)
    {
        // Clearing first drops queued touches and any active press, so they cannot reach views of
        // the previous mode.
        clear_ui();
        m_uiMode = uiMode;

        switch (uiMode)
        {
            case UI_MODE_MAIN:
                {
                    // Views are added back to front: earlier entries draw underneath later ones
                    // and are hit-tested first.
                    m_uiList.add(new UIDisplayGauge());
                    m_uiList.add(new UIDisplayWord());
                    m_uiList.add(new UIDisplayThreeDecibel());
                    m_uiList.add(new UIDisplayChart());
                    m_uiList.add(new UIButtonReset());
                    m_uiList.add(new UIButtonPause());
                    m_uiList.add(new UIButtonCalibration());
                    
                    m_uiList.add(new UIButtonSetting());
                    m_uiList.add(new UIButtonSetting());
                    m_uiList.add(new UIButtonBlack());
                    m_uiList.add(new UIDisplayDecibel());
                }
                break;
            case UI_MODE_CALIBRATION:
                {
                    
                	// Calibration keeps the meter displays and replaces the main buttons with
                	// plus, minus, save and cancel controls.
                	m_uiList.add(new UIDisplayGauge());
                    m_uiList.add(new UIDisplayWord());
                    m_uiList.add(new UIDisplayThreeDecibel());
                    m_uiList.add(new UIDisplayDecibel());
                    m_uiList.add(new UIDisplayCalibrate());
                    m_uiList.add(new UIButtonPlus());
                    m_uiList.add(new UIButtonMinus());
                    m_uiList.add(new UIButtonSave());
                    m_uiList.add(new UIButtonCancel());
                }
                break;
            // UI_MODE_NONE and any other mode end with an empty list, so nothing draws or takes
            // touches.
            default:
                break;
        }
    }




}
