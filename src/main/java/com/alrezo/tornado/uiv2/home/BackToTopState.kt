/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.alrezo.tornado.uiv2.home

class BackToTopState
