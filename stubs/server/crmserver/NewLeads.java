package crmserver;

class NewLeads {

    static void register(CrmServer server) {
    }
}
