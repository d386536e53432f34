/*
 * Mutable holder whose only public field carries an untyped service object, which stays null until
 * it is assigned.
 */
package com.lanriria.annotation;

public class ServiceWrapper {
    public Object service;

    public ServiceWrapper() {
    }
}
