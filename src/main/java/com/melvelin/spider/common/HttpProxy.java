package com.melvelin.spider.common;

/**
 * The host address and port of an HTTP proxy.
 */
public class HttpProxy {
    private final String ip;
    private final int port;

    public HttpProxy(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
