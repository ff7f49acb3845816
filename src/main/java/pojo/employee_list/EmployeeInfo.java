/*
 * An employee entry with id, name, designation and team lead. It also has a selected flag, the
 * only field with a setter, to mark a choice in a list. Being a primitive, selected starts false.
 */
package pojo.employee_list;

public class EmployeeInfo {

    private String id;
    private String name;
    private String designation;
    private String team_lead;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getTeamLead() {
        return team_lead;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
