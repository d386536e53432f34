/*
 * Empty class that declares no properties and no methods of its own.
 */
package com.pelvilin.app.uiframework.base

class NULLBean {
}
