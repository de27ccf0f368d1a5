/*
 * Tags how a cycle's data came about; the processor uses CREATE_REQUEST for each new request.
 */
package com.melvelin.spider.process.enums;

public enum SpiderDataType {
    CREATE_REQUEST,

    HOLDE_REQUEST
}
