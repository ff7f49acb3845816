package crmserver;

class Dashboards {

    static void register(CrmServer server) {
    }
}
