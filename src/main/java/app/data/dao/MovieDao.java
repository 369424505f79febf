package app.data.dao; public interface MovieDao {}
