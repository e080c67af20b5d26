package com.galrotro.spreedly

/** The card vault service's client (payments are a plain stand-in here: nothing is sent). */
class Spreedly
