package meeting;

import com.dalmeto.ztd.ui.activity.meeting.adapter.MeetingEnterAdapter;

public class EnterMeetingTask extends org.aspectj.runtime.internal.AroundClosure {

    public EnterMeetingTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // the woven call's arguments are taken from the closure state, not from args
        Object[] state = this.state;
        // The casts need the state array packed in this order: adapter, then String, then nd.a.
        MeetingEnterAdapter.callMeBody((MeetingEnterAdapter) state[0], (String) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
