package com.zentabex.group.fcm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The image pipeline's native memory, which a JVM lacks, in Java arrays: each chunk is a block at
 * its own high address, and an address is the block's plus an offset in its low 32 bits.
 */
@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
public class NativeMemoryChunkShadow {

    private static final Map<Long, byte[]> BLOCKS = new ConcurrentHashMap<>();
    private static final AtomicLong LAST = new AtomicLong();

    @Implementation
    protected static long nativeAllocate(int size) {
        long address = LAST.incrementAndGet() << 32;
        BLOCKS.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static void nativeFree(long address) {
        BLOCKS.remove(address);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long from, byte[] to, int offset, int count) {
        System.arraycopy(block(from), (int) from, to, offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long to, byte[] from, int offset, int count) {
        System.arraycopy(from, offset, block(to), (int) to, count);
    }

    @Implementation
    protected static void nativeMemcpy(long to, long from, int count) {
        System.arraycopy(block(from), (int) from, block(to), (int) to, count);
    }

    @Implementation
    protected static byte nativeReadByte(long from) {
        return block(from)[(int) from];
    }

    private static byte[] block(long address) {
        return BLOCKS.get(address & 0xFFFFFFFF00000000L);
    }
}
