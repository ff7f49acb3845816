package pojo.levels_list;

import java.util.List;

/**
 * A reply listing label options, with its error flag and message. The list stays null when absent.
 */
public class LevelsList {

    private Boolean error;
    private String msg;
    private List<Label> label;

    public Boolean getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<Label> getLabel() {
        return label;
    }

}
