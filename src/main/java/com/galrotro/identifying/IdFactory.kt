package com.galrotro.identifying

/** Makes ids for things the SDK creates. */
interface IdFactory {
    class Impl : IdFactory
}
