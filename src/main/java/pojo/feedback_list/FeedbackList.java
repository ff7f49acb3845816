package pojo.feedback_list;

import java.util.List;

/**
 * A reply listing feedback options. The list lives in a field named source and is read with
 * getSource.
 */
public class FeedbackList {

    private Boolean error;
    private String msg;
    private List<Feedback> source;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<Feedback> getSource() {
        return source;
    }

}
