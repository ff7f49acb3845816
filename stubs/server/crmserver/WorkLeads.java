package crmserver;

class WorkLeads {

    static void register(CrmServer server) {
    }
}
