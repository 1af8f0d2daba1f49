package com.example.my_flutter;

public final class R {
    private R() {}
}
