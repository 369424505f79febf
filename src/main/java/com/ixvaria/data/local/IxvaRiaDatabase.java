package com.ixvaria.data.local; public class IxvaRiaDatabase {}
