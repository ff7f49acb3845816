/*
 * One feedback option: its text and its id, both as strings.
 */
package pojo.feedback_list;

public class Feedback {

    private String feedback;
    private String id;

    public String getFeedback() {
        return feedback;
    }

    public String getId() {
        return id;
    }

}
