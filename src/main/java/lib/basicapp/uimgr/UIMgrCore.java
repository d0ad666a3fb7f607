/*
 * Keeps the active list of UI views, drives their update and draw, and routes touches to them.
 * updateTouchPos only queues events in a concurrent queue, and update drains one event per call
 * before updating the views, so touch handling runs on whichever thread calls update. Only one
 * pointer can hold a press at a time: m_pointerId is -1 while free. A down on a view claims it and
 * records m_pressed_obj, and the matching up releases it and may execute that view.
 */
package lib.basicapp.uimgr;

import android.view.MotionEvent;

import com.talnotia.basic.GameRenderer;
import com.talnotia.basic.object.Entity;
import com.talnotia.basic.ui.UIButtonPause;
import com.talnotia.basic.ui.core.UIView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class UIMgrCore extends Entity{
	
	/**
	 * List order sets the draw order and decides which overlapping view gets a touch first.
	 */
	LinkedList<UIView> m_uiList = new LinkedList<UIView>();
	
	class TouchEvent{
		float x,y;
        int action;
        int pointerId;
        boolean bPointerUp;
        TouchEvent(float x,float y,int action,int pointerId,boolean bPointerUp){
        	this.x = x;
        	this.y = y;
        	this.action = action;
        	this.pointerId = pointerId;
        	this.bPointerUp = bPointerUp;
        }
	}
	/**
	 * -1 means no pointer currently holds a press.
	 */
	int m_pointerId = -1;

    UIView m_pressed_obj;
	protected ConcurrentLinkedQueue<TouchEvent> m_event_queue = new ConcurrentLinkedQueue<TouchEvent>();

	protected void clear_ui()
    {
        m_uiList.clear();
        m_event_queue.clear();
        m_pointerId = -1;
    }

    public void update(float elapsedSecond)
    {
        process_touch_event();

        // While the pause flag is set, views still draw and take touches, but their update is
        // skipped.
        if(!UIButtonPause.ms_get_pause)
        {

            for (Iterator<UIView> iterator = m_uiList.iterator(); iterator.hasNext(); )
            {
                UIView obj = iterator.next();
                obj.update(elapsedSecond);
            }
        }
    }

    public void draw(GameRenderer canvas)
    {
        for (Iterator<UIView> iterator = m_uiList.iterator(); iterator.hasNext(); )
        {
            UIView obj = iterator.next();
            obj.draw(canvas);
        }
    }

    // handles at most one queued touch event per call
    protected void process_touch_event()
    {
        // If events arrive faster than frames, they lag behind, since each update consumes one.
        TouchEvent event = m_event_queue.poll();
        
        if(event!=null)
        {
            float x = event.x;
            float y = event.y;
            int action = event.action;
            int pointerId = event.pointerId;
            boolean bPointerUp = event.bPointerUp;

            // Maps screen coordinates into game space using the app's offset and inverse scale.
            x = (x-ms_gameApp.m_offsetX_for_point)*ms_gameApp.m_reverseWidthRatio_for_point;
            y = (y-ms_gameApp.m_offsetY_for_point)*ms_gameApp.m_reverseHeightRatio_for_point;

            if(bPointerUp && pointerId == m_pointerId)
            {
                // Releases views in list order. If the up point is still inside the pressed view,
                // that view executes and the walk stops there; otherwise every view is released.
                for (Iterator<UIView> iterator = m_uiList.iterator(); iterator.hasNext(); )
                {
                    UIView obj = iterator.next();
                    obj.released();
                    m_pointerId = -1;
                    if(obj == m_pressed_obj && obj.CheckClick(x,y))
                    {
                        obj.execute();
                        break;
                    }
                }
                return;
            }

            switch (action)
            {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_2_DOWN:
            case MotionEvent.ACTION_POINTER_3_DOWN:
                {
                    for (Iterator<UIView> iterator = m_uiList.iterator(); iterator.hasNext(); )
                    {
                        UIView obj = iterator.next();
                        // Only the first hit view in list order is pressed, and only while no
                        // pointer holds a press, so a second finger is ignored.
                        if(obj.CheckClick(x,y) && m_pointerId == -1)
                        {
                            obj.pressed();
                       
                            m_pointerId = pointerId;
                            m_pressed_obj = obj;
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    public void updateTouchPos(float x,float y,int action,int pointerId,boolean bPointerUp)
    {
        m_event_queue.add( new TouchEvent(x,y,action,pointerId,bPointerUp) );
    }
}
