package meeting;

import com.dalmeto.ztd.ui.activity.meeting.adapter.MeetingEnterAdapter;

public class EnterMeetingTask extends pd.a {

    public EnterMeetingTask(Object[] state) {
        super(state);
    }

    @Override
    public Object c(Object[] args) {
        // the woven call's arguments are taken from the closure state, not from args
        Object[] state = this.a_4;
        // The casts need the state array packed in this order: adapter, then String, then nd.a.
        MeetingEnterAdapter.startDialer((MeetingEnterAdapter) state[0], (String) state[1], (nd.a) state[2]);
        return null;
    }
}
